/*
 * Holds one static helper that turns a payment carrier name into the labels added to a caller's
 * list.
 */
package ai.amuse.game.sdk.bean;

import ai.amuse.game.base.BaseResponse;

import java.util.List;

public class TGAppConfigResponse extends BaseResponse {
    public static void soopayConvert(List<String> payList, String carrier) {
        // A null carrier throws NullPointerException here.
        if (carrier.equals("soopay")) {
            payList.add("Momo");
            payList.add("ATM/Ibanking");
            return;
        }
        payList.add(carrier);
    }
}
