/*
 * Describes one event subscriber method with its event type, thread mode, priority and sticky
 * flag. Two instances are equal when their lazily built method strings match, so only declaring
 * class, method name and event type decide equality.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /**
     * Lazily built key of declaring class, method name and event type, compared in equals.
     */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Each side builds its own string under its own lock; threadMode, priority and sticky
            // play no part in the comparison.
            ensureMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod)other;
            otherSubscriberMethod.ensureMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    public final synchronized void ensureMethodString() {
        if (methodString == null) {
            // For a method onEvent in class p.Foo taking p.Msg, the result is p.Foo#onEvent(p.Msg.
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode depends on declaring class and method name, both part of the equality
        // string, so equal instances share a hash.
        return method.hashCode();
    }
}
