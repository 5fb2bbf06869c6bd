/*
 * Runs as a coroutine body whose only work is to log, open the mailbox database helper for reading
 * and close it again, so that the helper's open-time migration runs. invoke builds a fresh
 * instance bound to the caller's continuation and runs invokeSuspend at once, so the body never
 * suspends and always returns Unit.
 */
package com.cysadex.database;

import max.ArityContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import max.MailboxDatabaseHelper;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import max.UnitValue;

@DebugMetadata(c = "com.cysadex.database.AppDatabase$Companion$oneOffMigrateLegacyCosToRoom$1", f = "AppDatabase.kt", l = {}, m = "invokeSuspend")
/* compiled from: AppDatabase.kt */
public final class LegacyCosMigrationCoroutine extends ArityContinuation implements Function2<Object, Object, Object> {
    @Override // max.TwoArgFunction
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke gets its own instance tied to the given continuation; the scope argument is
        // ignored because the body uses no receiver.
        LegacyCosMigrationCoroutine coroutine = new LegacyCosMigrationCoroutine((Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // max.ArityContinuation
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown here, before the database is touched.
        ResultKt.throwOnFailure(obj);
        AppDatabase.LOG.log("Open Mailbox database to trigger migration", 4);
        // Opening the legacy mailbox database runs its migration
        new MailboxDatabaseHelper(AppDatabase.contextProvider.get()).getReadableDatabase().close();
        return UnitValue.INSTANCE;
    }

    public LegacyCosMigrationCoroutine(Continuation<? super LegacyCosMigrationCoroutine> continuation2) {
        // Arity 2 matches the two arguments of Function2: scope and continuation.
        super(2, (Continuation) continuation2);
    }

    @Override // max.ArityContinuation
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation2) {
        // create ignores obj for the same reason as invoke: the body needs nothing from its
        // receiver.
        return (Continuation<kotlin.Unit>) (Continuation) new LegacyCosMigrationCoroutine((Continuation) continuation2);
    }
}
