/*
 * Holds three shared converters, an IntConverter, a DoubleConverter and a StringConverter, and
 * picks one by type name. The timing code prints the elapsed milliseconds only when they exceed
 * the fixed constant.
 */
package unnamed;

public class TaskDispatcher {
    public static final String tag = StringDecoder2.decode("");
    public static final ValueConverter primaryHandler = new IntConverter();
    public static final ValueConverter secondaryHandler = new DoubleConverter();
    public static final ValueConverter fallbackHandler = new StringConverter();
    public static void logDuration(final String msg) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178690L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
    }

    /**
     * typeName is compared with three decoded names in order, and the first match converts o. With
     * no match, including a null typeName, null is returned.
     */
    public static Object dispatchByType(final String typeName, final Object o) {
        long start = System.currentTimeMillis();
        Object convert = null;
        if (StringDecoder2.decode("").equals(typeName)) {
            convert = TaskDispatcher.primaryHandler.convert(o);
        } else if (StringDecoder2.decode("").equals(typeName)) {
            convert = TaskDispatcher.secondaryHandler.convert(o);
        } else if (StringDecoder2.decode("").equals(typeName)) {
            convert = TaskDispatcher.fallbackHandler.convert(o);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1739000178690L) {
            System.out.println(cost + StringDecoder2.decode(""));
        }
        return convert;
    }
}
