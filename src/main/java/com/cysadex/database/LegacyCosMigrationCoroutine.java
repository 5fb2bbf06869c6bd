package com.cysadex.database;

import max.ArityContinuation;
import max.Continuation2;
import max.CoroutineDebugInfo;
import max.MailboxDatabaseHelper;
import max.ResultChecks;
import max.TwoArgFunction;
import max.UnitValue;

@CoroutineDebugInfo(c = "com.cysadex.database.AppDatabase$Companion$oneOffMigrateLegacyCosToRoom$1", f = "AppDatabase.kt", l = {}, m = "invokeSuspend")
/* compiled from: AppDatabase.kt */
public final class LegacyCosMigrationCoroutine extends ArityContinuation implements TwoArgFunction {
    @Override // max.TwoArgFunction
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance runs the body to completion at once, so this never suspends and always
        // returns Unit.
        LegacyCosMigrationCoroutine coroutine = new LegacyCosMigrationCoroutine((Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // max.ArityContinuation
    public final Object invokeSuspend(Object obj) {
        // A failed earlier result is rethrown before the database is touched.
        ResultChecks.throwOnFailure(obj);
        AppDatabase.LOG.log("Open Mailbox database to trigger migration", 4);
        // Opening the legacy mailbox database runs its migration
        new MailboxDatabaseHelper(AppDatabase.contextProvider.get()).getReadableDatabase().close();
        return UnitValue.INSTANCE;
    }

    public LegacyCosMigrationCoroutine(Continuation2<? super LegacyCosMigrationCoroutine> continuation2) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, (Continuation2) continuation2);
    }

    @Override // max.ArityContinuation
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new LegacyCosMigrationCoroutine((Continuation2) continuation2);
    }
}
