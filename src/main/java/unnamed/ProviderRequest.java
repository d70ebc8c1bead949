package unnamed;

/** What a {@link ProviderFactory} is asked to provide; no members are read. */
public interface ProviderRequest {
}
