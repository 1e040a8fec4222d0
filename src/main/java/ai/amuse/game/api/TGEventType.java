/*
 * Lists the event name strings; five carry an af_ prefix, while the purchase events use separate
 * names for different receivers.
 */
package ai.amuse.game.api;

public interface TGEventType {
    /**
     * 活跃用户统计
     */
    String ACTIVE_USER = "af_activity";

    /**
     * 渠道排名
     */
    String RANK = "af_rank";

    /**
     * 用户VIP信息
     */
    String VIP_INFO = "af_vip_info";

    /**
     * 引导
     */
    String GUIDE = "af_guide";

    /**
     * 奖励
     */
    String REWARD = "af_reward";

    /**
     * 支付购买ACTION
     */
    String CUSTOM_PURCHASE_AF = "purchase_af";

    /**
     * Facebook 支付统计接口
     */
    String CUSTOM_PURCHASE_FB = "purchase_fb";
    /**
     * Unlike the other values this one is capitalized, so a case-sensitive comparison keeps it
     * distinct from purchase_fb.
     */
    String CUSTOM_PURCHASE_FB_2 = "Purchase";
}
