/*
 * Inserts count made-up received messages into the chat store when it is invoked as a coroutine
 * body. Each message comes from a roster entry picked at random and goes into that address's
 * conversation.
 */
package max;

import android.content.ContentValues;
import android.content.Context;

import com.cysadex.im.IMProvider;

import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A developer's test data: count incoming chat messages, each from a roster entry picked at random,
 * written to the chat store.
 */
public final class GenerateRandomImsCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {

    private final List<RosterEntry> roster;
    private final Context context;
    private final int count;

    public GenerateRandomImsCoroutine(List<RosterEntry> roster, Context context, int count, Continuation<?> completion) {
        this.roster = roster;
        this.context = context;
        this.count = count;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // An empty roster returns at once, since nextInt(0) would throw.
        if (roster.isEmpty()) {
            return Unit.INSTANCE;
        }
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            // Picks uniformly, so the same entry can be picked more than once.
            String address = roster.get(random.nextInt(roster.size())).getAddress();
            ContentValues values = new ContentValues();
            values.put("remote_jid", address);
            // dir 0 marks a received message, as IMProcessor stores them.
            values.put("dir", 0);
            // The random hex suffix keeps the generated texts distinct.
            values.put("text", "Random message " + (i + 1) + " (" + Integer.toHexString(random.nextInt()) + ")");
            values.put("date", System.currentTimeMillis());
            context.getContentResolver().insert(IMProvider.conversationUri(IMProcessor.conversationIdFor(address)), values);
        }
        return Unit.INSTANCE;
    }
}
