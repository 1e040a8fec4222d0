/*
 * Models an order record with prices, identifiers, integer state codes and timestamp strings, plus
 * embedded buyer and seller profiles. Every field is a non-null var, so a record can be edited in
 * place. All three data classes implement Serializable, so the whole record graph can pass through
 * Java serialization.
 */
package ai.amuse.game.junk

import java.io.Serializable

class MyOrderBean {
    /**
     * Equality and hashCode cover all twenty fields, so changing one after storing the record in a
     * hash-based collection breaks lookups.
     */
    data class OrderRecord(
            var basePrice: Int,
            var billAmount: Int,
            var buyUser: BuyUser,
            var buyUserId: Int,
            var courseId: Long,
            var courseState: Int,
            var createdAt: String,
            var id: Long,
            var isComment: Int,
            var orderName: String,
            var orderNo: String,
            var outOrderNo: String,
            var paidAt: String,
            var payType: Int,
            var remark: String,
            var salePrice: Int,
            var saleUser: SaleUser,
            var saleUserId: Int,
            var state: Int,
            var updatedAt: String
    ) : Serializable {

        /**
         * Must stay Serializable, or serializing an OrderRecord throws NotSerializableException.
         */
        data class BuyUser(
                var cover: String,
                var education: String,
                var major: String,
                var name: String,
                var schoolName: String,
                var star: Int,
                var userId: Int
        ) : Serializable

        /**
         * It has the same shape as BuyUser but is a separate type, so the two never compare equal.
         */
        data class SaleUser(
                var cover: String,
                var education: String,
                var major: String,
                var name: String,
                var schoolName: String,
                var star: Int,
                var userId: Int
        ) : Serializable
    }
}
