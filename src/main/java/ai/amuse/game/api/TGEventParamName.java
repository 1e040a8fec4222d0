/*
 * Gathers the string keys that name the parameters of tracked events: user, game, activity,
 * reward, ad, price, product and order identifiers. Interface constants are implicitly public
 * static final, so implementing classes can use them unqualified.
 */
package ai.amuse.game.api;

public interface TGEventParamName {
    /**
     * 用户TTKUID
     */
    String USER_ID = "user_uid";

    /**
     * 用户类型（TG定义）
     */
    String USER_TYPE = "user_type";

    /**
     * 用户VIP等级
     */
    String USER_VIP = "user_vip";

    /**
     * 游戏对应TG游戏内ID
     */
    String GAME_ID = "game_id";

    /**
     * 活动对应的ID
     */
    String ACTIVE_ID = "activity_id";

    /**
     * 引导动作
     */
    String ACTIVE_ACTION = "activity_action";

    /**
     * 引导奖励ID
     */
    String REWARD_ID = "reward_id";

    /**
     * 槽点广告对应ID
     */
    String AD_ID = "ad_id";

    /**
     * 槽点广告价格
     */
    String PRICE = "price";

    /**
     * 支付产品ID
     */
    String PRODUCT_ID = "product_id";

    /**
     * 支付订单ID
     */
    String ORDER_ID = "order_id";
}
