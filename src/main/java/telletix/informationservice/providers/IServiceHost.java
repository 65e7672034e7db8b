/*
 * Host object passed to DataProvider.start, which keeps it for subclasses.
 */
package telletix.informationservice.providers;

/**
 * GetServiceType's result type S is chosen by the caller.
 */
public interface IServiceHost {
    <S> S GetServiceType();
}
