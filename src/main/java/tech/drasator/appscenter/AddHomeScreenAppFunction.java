package tech.drasator.appscenter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps addHomeScreenApp as a suspend function taking only a continuation, for
 * use inside a transaction.
 */
public final class AddHomeScreenAppFunction implements Function1 {
    public final HomescreenAppsDaoImpl dao;
    public final HomeScreenApp app;

    public AddHomeScreenAppFunction(HomescreenAppsDaoImpl dao, HomeScreenApp app) {
        this.dao = dao;
        this.app = app;
    }

    @Override
    public final Object invoke(Object argument) {
        // The single argument is the coroutine continuation.
        Continuation continuation = (Continuation) argument;
        return HomescreenAppsDao.DefaultImpls.addHomeScreenApp(this.dao, this.app, continuation);
    }
}
