/*
 * Immutable value holding one purchase request: product id, purchase type, order number, account
 * id and the result callback. equals, hashCode and toString all cover all five fields.
 */
package app.auth.ui;

import app.holder.DataClassHelpers;

public final class PendingPurchase {
    public final String productId;
    public final String purchaseType;
    public final String orderNo;
    public final String obfuscatedAccountId;
    /**
     * Part of equality, so two requests are equal only if they also hold equal callback objects.
     */
    public final o5.h_2 result;

    public PendingPurchase(String productId, String purchaseType, String orderNo, String obfuscatedAccountId, o5.h_2 result) {
        this.productId = productId;
        this.purchaseType = purchaseType;
        this.orderNo = orderNo;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.result = result;
    }

    public boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (obj instanceof PendingPurchase) {
                PendingPurchase that = (PendingPurchase) obj;
                // Every field of this object must be non-null, or the first null one reached
                // throws NullPointerException; null fields in the other object only make the
                // result false.
                return this.productId.equals(that.productId) && this.purchaseType.equals(that.purchaseType) && this.orderNo.equals(that.orderNo) && this.obfuscatedAccountId.equals(that.obfuscatedAccountId) && this.result.equals(that.result);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Built from the same five fields as equals, so equal purchases hash equally; productId
        // and result are used directly here and throw NullPointerException when null.
        int hash = DataClassHelpers.hashStep(DataClassHelpers.hashStep(DataClassHelpers.hashStep(this.productId.hashCode() * 31, 31, this.purchaseType), 31, this.orderNo), 31, this.obfuscatedAccountId);
        return this.result.hashCode() + hash;
    }

    public String toString() {
        StringBuilder builder = DataClassHelpers.beginDescription("PendingPurchase(productId=", this.productId, ", purchaseType=", this.purchaseType, ", orderNo=");
        cn.jiguang.a.b_2.o(builder, this.orderNo, ", obfuscatedAccountId=", this.obfuscatedAccountId, ", result=");
        builder.append(this.result);
        builder.append(")");
        return builder.toString();
    }
}
