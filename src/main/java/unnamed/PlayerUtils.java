/*
 * Static helpers that scan the shared Player.players collection: name lookups, predicate checks
 * through Matcher, bulk handing of Parameters or argument arrays to matching players, and per-app
 * key building. Every helper walks the collection in its own iteration order and keeps no state
 * beyond the three public Matcher instances.
 */
package unnamed;

import android.text.TextUtils;

public final class PlayerUtils {

    public static Matcher anyMatcher = new Matcher() {
        @Override
        public boolean test(Player p) {
            return p.isActive();
        }
    };
    public static Matcher readyMatcher = new Matcher() {
        @Override
        public boolean test(Player p) {
            return p.getStatus() != null && p.getStatus().isReady();
        }
    };
    /**
     * Because the whole idle test is negated, this accepts players whose status is null or not
     * idle.
     */
    public static Matcher idleMatcher = new Matcher() {
        @Override
        public boolean test(Player p) {
            return !(p.getStatus() != null && p.getStatus().isIdle());
        }
    };

    /**
     * Null or empty names return false before the scan; matching is exact equals against each
     * player's name field.
     */
    public static boolean hasName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (Player p : Player.players) {
            if (name.equals(p.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first player in iteration order whose name equals the argument, or null when
     * none does or the name is empty.
     */
    public static Player findByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (Player p : Player.players) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    public interface Matcher {
        boolean test(Player p);
    }

    public interface Visitor {
        void visit(Player p);
    }

    public interface Provider {
        Parameters get();
    }

    public static boolean anyMatch(Matcher m) {
        for (Player p : Player.players) {
            if (m.test(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The provider is called at most once, on the first match, and never if nothing matches; each
     * matching player gets its own clone so no two players share one Parameters object.
     */
    public static void applyToMatching(Provider p, Matcher m) {
        Parameters cached = null;
        for (Player player : Player.players) {
            if (m.test(player)) {
                if (cached == null) {
                    cached = p.get();
                }
                player.setParameters(cached.clone());
            }
        }
    }

    public static void applyValueToMatching(Parameters params, Matcher m) {
        for (Player player : Player.players) {
            if (m.test(player)) {
                player.setParameters(params.clone());
            }
        }
    }

    public static void forEachPlayer(Visitor v) {
        for (Player player : Player.players) {
            v.visit(player);
        }
    }

    /**
     * Identity comparison: the current app keeps the bare key, any other gets a suffix, so key
     * "volume" with app id 7 becomes "volume_7".
     */
    public static String keyForApp(AppInfo app, String key) {
        final boolean isCurrentAppInfo = AppRegistry.current() == app;
        if (isCurrentAppInfo) {
            return key;
        } else {
            return key + "_" + app.getAppId();
        }
    }

    /**
     * Each player gets its own copy of the array, so replacing an element in one copy does not
     * reach the caller or other players.
     */
    public static void setArgumentsAll(String[] args) {
        for (Player p : Player.players) {
            p.setArguments(args.clone());
        }
    }
}
