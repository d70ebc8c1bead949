package unnamed;

/** What a {@link ProviderFactory} creates; no members are read. */
public interface ProviderResult {
}
