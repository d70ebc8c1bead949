package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the user server, which is not rebuilt here. It keeps one account in memory: a login
 * with a factor id signs that user in (coins 0); a coin task adds its value to the signed-in user's
 * coins; a user request answers the signed-in user. Without a factor id, or with nobody signed in,
 * it refuses. Answers come on a background thread.
 */
public final class NetworkClient {

    public interface Success {
        void onSuccess(JSONObject data);
    }

    public interface Failure {
        void onFailure(Exception error);
    }

    private static JSONObject account;

    private final Context context;

    public NetworkClient(Context context) {
        this.context = context;
    }

    public void postLogin(int registerStatus, int value, String factorId, Success success, Failure failure) {
        BackgroundExecutor.execute(() -> {
            if (factorId == null || factorId.isEmpty()) {
                failure.onFailure(new IllegalArgumentException("login needs a factor id"));
                return;
            }
            try {
                JSONObject user = new JSONObject().put("userId", factorId).put("coin", 0).put("city", "");
                synchronized (NetworkClient.class) {
                    account = user;
                }
                success.onSuccess(new JSONObject(user.toString()));
            } catch (JSONException e) {
                failure.onFailure(e);
            }
        });
    }

    public void postCoin(int registerStatus, int value, String factorId, Success success, Failure failure) {
        BackgroundExecutor.execute(() -> {
            try {
                JSONObject user;
                synchronized (NetworkClient.class) {
                    signedIn().put("coin", account.getInt("coin") + value);
                    user = new JSONObject(account.toString());
                }
                success.onSuccess(user);
            } catch (Exception e) {
                failure.onFailure(e);
            }
        });
    }

    private static JSONObject signedIn() {
        if (account == null) {
            throw new IllegalStateException("nobody is signed in");
        }
        return account;
    }

    public void get(Success success, Failure failure) {
        BackgroundExecutor.execute(() -> {
            try {
                JSONObject user;
                synchronized (NetworkClient.class) {
                    user = new JSONObject(signedIn().toString());
                }
                success.onSuccess(user);
            } catch (Exception e) {
                failure.onFailure(e);
            }
        });
    }
}
