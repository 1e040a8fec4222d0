/*
 * Calls the reply parsers directly, with no network, on three kinds of input: well-formed JSON,
 * JSON whose data holds a wrongly typed element, and text that is not JSON. Each parsJson is
 * static and takes the raw reply string. The tests check the fields it maps, that a bad data
 * element leaves the code set but the data null, and that non-JSON yields null from every class in
 * PARSERS. RefreshTokenParser differs: it is an instance parser, its data arrives as a JSON string
 * nested in the reply, and on non-JSON it returns a response whose data is null.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.base.net.BaseGenericsResponse;
import ai.amuse.game.sdk.bean.RefreshTokenBean;
import ai.amuse.game.sdk.bean.RefreshTokenParser;
import ai.amuse.game.sdk.bean.TGAppConfigResponse;
import ai.amuse.game.sdk.bean.TGBotimFriendsListResponse;
import ai.amuse.game.sdk.bean.TGBotimPlayingFriendsResponse;
import ai.amuse.game.sdk.bean.TGFriendsListResponse;
import ai.amuse.game.sdk.bean.TGLoginResponse;
import ai.amuse.game.sdk.bean.TGMigrationCodeInfoResponse;
import ai.amuse.game.sdk.bean.TGOrderQueryResponse;
import ai.amuse.game.sdk.bean.TGPayResponse;
import ai.amuse.game.sdk.bean.TGPaybyResponse;
import ai.amuse.game.sdk.bean.TGPlayingFriendsResponse;
import ai.amuse.game.sdk.bean.TGRefreshTokenResponse;
import ai.amuse.game.sdk.bean.TGUserInfoResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public reply parsers: a good reply, a bad element and text that is not JSON. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsersTest {
    /**
     * Each class listed must have a public static parsJson(String); the non-JSON test finds that
     * method by reflection.
     */
    private static final Class<?>[] PARSERS = {TGBotimFriendsListResponse.class, TGBotimPlayingFriendsResponse.class,
            TGFriendsListResponse.class, TGLoginResponse.class, TGMigrationCodeInfoResponse.class, TGOrderQueryResponse.class,
            TGPayResponse.class, TGPaybyResponse.class, TGPlayingFriendsResponse.class, TGRefreshTokenResponse.class,
            TGUserInfoResponse.class};

    @Test
    public void goodRepliesAreParsed() {
        // cancelTime is absent from the reply, so it reads back as null, while the numeric checked
        // reads as 1.
        TGOrderQueryResponse order = TGOrderQueryResponse.parsJson("{\"code\":0,\"msg\":\"success\",\"data\":{\"orderId\":\"o1\","
                + "\"status\":\"1\",\"createTime\":\"100\",\"payTime\":\"200\",\"checked\":1}}");
        OrderInfo info = order.getData();
        assertEquals("o1 1 100 200 null 1", info.getOrderId() + " " + info.getStatus() + " " + info.getCreateTime() + " "
                + info.getPayTime() + " " + info.getCancelTime() + " " + info.getChecked());
        assertEquals("success", order.getMsg());

        // The text thirdType "Google" is read back as 3.
        TGLoginResponse login = TGLoginResponse.parsJson("{\"code\":0,\"data\":{\"userId\":\"u1\",\"thirdType\":\"Google\",\"accessExpire\":9}}");
        assertEquals("u1 3 9", login.getData().getUserId() + " " + login.getData().getThirdType() + " " + login.getData().getAccessExpire());
        assertEquals("t1", TGFriendsListResponse.parsJson("{\"code\":0,\"data\":[{\"ttkUid\":\"t1\",\"name\":\"A\"}]}").getData().get(0).getTtkUid());
        // The reply's thirdUid fills the botim uid.
        assertEquals("b1", TGBotimPlayingFriendsResponse.parsJson("{\"code\":0,\"data\":[{\"thirdUid\":\"b1\"}]}").getData().get(0).getBotimUid());
        assertEquals("ref", TGPaybyResponse.parsJson("{\"code\":0,\"data\":{\"orderRef\":\"ref\"}}").getData().getOrderRef());

        // data is itself a JSON string, escaped inside the outer reply, which the parser decodes a
        // second time.
        BaseGenericsResponse<RefreshTokenBean> refresh = new RefreshTokenParser().parse(
                "{\"code\":0,\"data\":\"{\\\"accessToken\\\":\\\"a1\\\",\\\"accessExpire\\\":5}\"}");
        assertEquals("a1 5", refresh.getData().getAccessToken() + " " + refresh.getData().getAccessExpire());

        List<String> labels = new ArrayList<>();
        // soopayConvert expands "soopay" into two labels and adds any other name as it is.
        TGAppConfigResponse.soopayConvert(labels, "soopay");
        TGAppConfigResponse.soopayConvert(labels, "pix");
        assertEquals("[Momo, ATM/Ibanking, pix]", labels.toString());
    }

    @Test
    public void aBadElementDropsOnlyTheData() {
        // checked "x" cannot be read as a number, so the data is dropped while code 3 is kept.
        TGOrderQueryResponse order = TGOrderQueryResponse.parsJson("{\"code\":3,\"data\":{\"orderId\":\"o1\",\"checked\":\"x\"}}");
        assertEquals(3, order.getCode());
        assertNull(order.getData());
        // A bare 7 among the objects fails the whole list, not only that element.
        TGFriendsListResponse friends = TGFriendsListResponse.parsJson("{\"code\":0,\"data\":[{\"name\":\"A\"},7]}");
        assertEquals(0, friends.getCode());
        assertNull(friends.getData());
        assertNull(TGLoginResponse.parsJson("{\"code\":0,\"data\":{\"accessExpire\":\"soon\"}}").getData());

        BaseGenericsResponse<RefreshTokenBean> refresh = new RefreshTokenParser().parse("{\"code\":0,\"data\":\"{\\\"accessExpire\\\":\\\"soon\\\"}\"}");
        assertEquals(0, refresh.getCode());
        assertNull(refresh.getData());
    }

    @Test
    public void textThatIsNotJsonGivesNull() throws Exception {
        for (Class<?> parser : PARSERS) {
            Method parsJson = parser.getMethod("parsJson", String.class);
            assertNull(parser.getSimpleName(), parsJson.invoke(null, "not json"));
            // The empty string is treated like other non-JSON text and also gives null.
            assertNull(parser.getSimpleName(), parsJson.invoke(null, ""));
        }
        assertNull(new RefreshTokenParser().parse("not json").getData());
    }
}
