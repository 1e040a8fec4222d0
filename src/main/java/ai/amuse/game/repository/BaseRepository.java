/*
 * What the repositories share: the HTTP client and the stored session.
 */
package ai.amuse.game.repository;

import ai.amuse.game.network.HttpClient;
import ai.amuse.game.util.AuthInfo;

public abstract class BaseRepository {
    public AuthInfo authInfo = new AuthInfo();

    public HttpClient getHttpClient() {
        return HttpClient.getInstance();
    }
}
