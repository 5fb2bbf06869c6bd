/*
 * Handles a tap on a suggestion row. It fetches the recipient at that position from the adapter,
 * logs it, turns off rendered spans in the fragment, and then opens the recipient if one was
 * found. Spans are switched off even when the position yields null.
 */
package max;

import android.view.View;
import android.widget.AdapterView;

import com.cysadex.im.frontend.ContactsBarFragment;

public final class ParticipantSuggestionClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view2, int position, long id) {
        SuggestionsAdapter presenter = this.presenter;
        ContactsBarFragment activity = this.activity;
        Logger2 log = ContactsBarFragment.L;
        Recipient address = presenter.getSuggestion(position);
        ContactsBarFragment.L.debug("Select participant from suggestions: " + address);
        activity.setSpansRendered(false);
        if (address != null) {
            activity.onRecipientClicked(address);
        }
    }

    public final SuggestionsAdapter presenter;
    public final ContactsBarFragment activity;

    public ParticipantSuggestionClickListener(SuggestionsAdapter presenter, ContactsBarFragment activity) {
        this.presenter = presenter;
        this.activity = activity;
    }
}
