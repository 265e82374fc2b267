package factories;

import dagger.internal.d_2;
import dagger.internal.g_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

import tech.drasator.appscenter.AppsDatabase;

/**
 * Factory for AppsDatabase; get() always throws a NullPointerException.
 */
@d_2
@n_2
@o_2
public final class AppsDatabaseFactory
    implements g_2<AppsDatabase> {

    @Override
    public final Object get() {
        throw null;
    }
}
