package unnamed;

/** To text. */
public final class ConverterThree implements ValueConverter {
    @Override
    public Object convert(Object value) {
        return value == null ? null : value.toString();
    }
}
