/*
 * Packs the arguments of a remove-and-add step so Room's withTransaction can run it as a
 * one-argument suspend block whose argument is the continuation. daoType picks the target: 0 casts
 * every field to home screen types, and any other value casts them to hotseat types. A caller must
 * therefore pair daoType with a matching DAO and matching apps.
 */
package tech.drasator.appscenter;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RemoveAppAddDroppedAppFunction implements Function1 {
    /**
     * Typed as Object so one class serves both DAOs. A mismatched pairing surfaces as a
     * ClassCastException inside invoke.
     */
    public final Object dao;
    public final AppOffsetBase app;
    public final AppOffsetBase droppedApp;
    // Used to differentiate between hotseat/homescreen
    public final int daoType;

    public RemoveAppAddDroppedAppFunction(
            Object dao, AppOffsetBase app, AppOffsetBase droppedApp, int daoType) {
        this.daoType = daoType;
        this.dao = dao;
        this.app = app;
        this.droppedApp = droppedApp;
    }

    @Override
    public final Object invoke(Object argument) {
        Object result;
        switch (daoType) {
            default:
                // The hotseat path, which HotseatAppsDao_Impl reaches by passing 1.
                result = HotseatAppsDao.DefaultImpls.replaceHotseatApp(
                        (HotseatAppsDao_Impl) dao,
                        (HotseatApp) app,
                        (HotseatApp) droppedApp,
                        (Continuation) argument);
                break;
            case 0:
                result = HomescreenAppsDao.DefaultImpls.transactionRemoveExistingAddNewToHomeScreen(
                        (HomescreenAppsDaoImpl) dao, (HomeScreenApp) app, (HomeScreenApp) droppedApp, (Continuation) argument);
        }
        return result;
    }
}
