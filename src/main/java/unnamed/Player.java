/*
 * Holds a player's name, an active flag and a status, all fixed at construction, plus parameters
 * and arguments that can be changed. The static players list is shared by all code and can be
 * iterated while other code adds or removes entries.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A media player of the app, registered in {@link #players} while it exists. */
public class Player {

    /**
     * CopyOnWriteArrayList: iteration sees a snapshot and never throws
     * ConcurrentModificationException, and each add or remove copies the backing array.
     */
    public static final List<Player> players = new CopyOnWriteArrayList<>();

    public final String name;
    private final boolean active;
    private final Status status;
    /**
     * null until setParameters. The object is stored as given, so use Parameters.clone where each
     * player needs its own map.
     */
    private Parameters parameters;
    private String[] arguments;

    public Player(String name, boolean active, Status status) {
        this.name = name;
        this.active = active;
        this.status = status;
    }

    public boolean isActive() {
        return active;
    }

    public Status getStatus() {
        return status;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public String[] getArguments() {
        return arguments;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    /**
     * isReady and isIdle each test a single state; PLAYING is neither.
     */
    public enum Status {
        IDLE, READY, PLAYING;

        public boolean isReady() {
            return this == READY;
        }

        public boolean isIdle() {
            return this == IDLE;
        }
    }
}
