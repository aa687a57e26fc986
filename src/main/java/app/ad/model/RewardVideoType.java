/*
 * Reward video layouts keyed by screen orientation, ad orientation and card style; fromOrientation
 * picks one from three integer inputs.
 */
package app.ad.model;

public enum RewardVideoType {
    QY_REWARD_PORTRAIT_IN_PORTRAIT(1),
    QY_REWARD_LANDSCAPE_IN_PORTRAIT(2),
    QY_REWARD_LANDSCAPE_IN_LANDSCAPE(3),
    QY_REWARD_PORTRAIT_IN_LANDSCAPE(4),
    QY_REWARD_LANDSCAPE_IN_PORTRAIT_BIG_CARD(5),
    QY_REWARD_PORTRAIT_IN_PORTRAIT_BIG_CARD(6),
    QY_REWARD_LANDSCAPE_IN_LANDSCAPE_BIG_CARD(7),
    QY_REWARD_PORTRAIT_IN_LANDSCAPE_BIG_CARD(8),
    QY_REWARD_LANDSCAPE_IN_PORTRAIT_AUTO_OPEN(9),
    QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN(10);

    RewardVideoType(int v) {
    }

    /**
     * A vertical of 1 chooses an IN_PORTRAIT layout and any other value an IN_LANDSCAPE one; a
     * rewardOrientation of 2 picks the PORTRAIT variant and any other value LANDSCAPE.
     */
    public static RewardVideoType fromOrientation(int vertical, int rewardOrientation, int cardType) {
        if (vertical == 1) {
            if (cardType == 1) {
                return rewardOrientation == 2 ? QY_REWARD_PORTRAIT_IN_PORTRAIT_BIG_CARD : QY_REWARD_LANDSCAPE_IN_PORTRAIT_BIG_CARD;
            } else if (cardType == 2) {
                //竖版自动展开卡
                return rewardOrientation == 2 ? QY_REWARD_PORTRAIT_IN_PORTRAIT_AUTO_OPEN : QY_REWARD_LANDSCAPE_IN_PORTRAIT_AUTO_OPEN;
            } else {
                return rewardOrientation == 2 ? QY_REWARD_PORTRAIT_IN_PORTRAIT : QY_REWARD_LANDSCAPE_IN_PORTRAIT;
            }
        } else {
            // Landscape has no auto-open layouts, so cardType 2 falls to the plain case: vertical
            // 0, rewardOrientation 2, cardType 2 yields QY_REWARD_PORTRAIT_IN_LANDSCAPE.
            if (cardType == 1) {
                //横版大卡
                return rewardOrientation == 2 ? QY_REWARD_PORTRAIT_IN_LANDSCAPE_BIG_CARD : QY_REWARD_LANDSCAPE_IN_LANDSCAPE_BIG_CARD;
            } else {
                return rewardOrientation == 2 ? QY_REWARD_PORTRAIT_IN_LANDSCAPE : QY_REWARD_LANDSCAPE_IN_LANDSCAPE;
            }
        }
    }


}
