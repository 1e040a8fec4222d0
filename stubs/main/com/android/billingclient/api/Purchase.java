/*
 * Stand-in (stubs/) for Play Billing's purchase; the SDK names it only in PurchasesUpdatedListener.
 */
package com.android.billingclient.api;

public class Purchase {
}
