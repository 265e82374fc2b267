package factories;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

import tech.drasator.broadcastreceiver.AppPackageChangeReceiver;

/**
 * Factory for AppPackageChangeReceiver; get() always throws a NullPointerException.
 */
@d_2
@n_2
@o_2
public final class AppPackageChangeReceiverFactory
    implements g_2<AppPackageChangeReceiver> {

    @Override
    public final Object get() {
        throw null;
    }
}
