/*
 * Groups a service's config, dispatcher and lazily created provider, and builds a worker from the
 * bundle. providerAlias refers to the same Lazy as provider.
 */
package max;
import kotlin.Lazy;

public final class ServiceBundle
{
    public final ServiceConfig config;
    public final ServiceDispatcher dispatcher;
    public final Lazy<ServiceProvider> provider;
    public final Lazy providerAlias;
    public final ServiceWorker worker;
    
    public ServiceBundle(final ServiceConfig config, final ServiceDispatcher dispatcher, final Lazy<ServiceProvider> provider) {
        this.config = config;
        this.dispatcher = dispatcher;
        this.provider = provider;
        this.providerAlias = provider;
        // Assigned last, so the worker receives a bundle whose other fields are already set.
        this.worker = new ServiceWorker(this, dispatcher);
    }
}
