/*
 * Captures every input of transactionUpdateAddToHomeScreen at construction, leaving the
 * continuation as the one argument of invoke. invoke copies the fields into locals and forwards
 * them unchanged, with the argument cast to Continuation.
 */
package tech.drasator.appscenter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a call to transactionUpdateAddToHomeScreen as a suspend function of one continuation, so it
 * can run inside a database transaction.
 */
public final class UpdateExistingAppAddDroppedAppFunction implements Function1 {
    public final HomescreenAppsDaoImpl dao;
    public final ArrayList otherApps;
    public final HomeScreenApp app;
    public final int position;
    public final int dropPosition;

    /**
     * otherApps comes before app in both this constructor and the forwarded call, which is the
     * reverse of the delete-update-add wrapper.
     */
    public UpdateExistingAppAddDroppedAppFunction(HomescreenAppsDaoImpl dao, ArrayList otherApps, HomeScreenApp app, int position, int dropPosition) {
        this.dao = dao;
        this.otherApps = otherApps;
        this.app = app;
        this.position = position;
        this.dropPosition = dropPosition;
    }

    @Override
    public final Object invoke(Object argument) {
        ArrayList otherApps = this.otherApps;
        HomeScreenApp app = this.app;
        int position = this.position;
        int dropPosition = this.dropPosition;
        Continuation continuation = (Continuation) argument;
        // Returns whatever the default implementation returns, which for a suspend call may be the
        // suspension marker rather than a final value.
        return HomescreenAppsDao.DefaultImpls.transactionUpdateAddToHomeScreen(this.dao, otherApps, app, position, dropPosition, continuation);
    }
}
