package tech.drasator.appscenter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps transactionDeleteUpdateAddToHomeScreen as a suspend function of one continuation,
 * so the delete, update and insert steps run in one transaction.
 */
public final class DeleteDroppedAppUpdateExistingAppAddDroppedAppFunction implements Function1 {
    public final HomescreenAppsDaoImpl dao;
    public final HomeScreenApp app;
    public final ArrayList otherApps;
    public final HomeScreenApp droppedApp;
    public final int position;
    public final int dropPosition;

    public DeleteDroppedAppUpdateExistingAppAddDroppedAppFunction(
            HomescreenAppsDaoImpl dao,
            HomeScreenApp app,
            ArrayList otherApps,
            HomeScreenApp droppedApp,
            int position,
            int dropPosition) {
        this.dao = dao;
        this.app = app;
        this.otherApps = otherApps;
        this.droppedApp = droppedApp;
        this.position = position;
        this.dropPosition = dropPosition;
    }

    @Override
    public final Object invoke(Object argument) {
        HomeScreenApp app = this.app;
        ArrayList otherApps = this.otherApps;
        HomeScreenApp droppedApp = this.droppedApp;
        int position = this.position;
        int dropPosition = this.dropPosition;
        // The only runtime argument is the continuation; the app, other apps and both positions
        // are fixed when the object is built.
        Continuation continuation = (Continuation) argument;
        return HomescreenAppsDao.DefaultImpls.transactionDeleteUpdateAddToHomeScreen(this.dao, app, otherApps, droppedApp, position, dropPosition, continuation);
    }
}
