/*
 * Maps a CallGroupsState to a RingtoneViewModel.State: logged in when loggedIn is positive, with a
 * plural group count as the text, or the not-logged-in string when groupCount is zero or less.
 */
package max;

import com.cysadex.cp.SonicNet_724.R;
import kotlin.jvm.functions.Function1;

public final class CallGroupsStateMapper extends LambdaBase implements Function1 {
    public final RingtoneViewModel controller;

    public CallGroupsStateMapper(RingtoneViewModel viewModel) {
        super(1);
        this.controller = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        CallGroupsState it = (CallGroupsState) input;
        boolean loggedIn = it.loggedIn > 0;
        RingtoneViewModel viewModel = this.controller;
        // The text depends only on groupCount, not on loggedIn; for groupCount 3 the plural form
        // for quantity 3 is chosen and 3 is formatted into it.
        int groupCount = it.groupCount;
        return new RingtoneViewModel.State(
                loggedIn,
                groupCount > 0 ?
                        viewModel.context.getResources().getQuantityString(R.plurals.call_groups_number_of_logged_in_groups, groupCount, Integer.valueOf(groupCount)) :
                        viewModel.context.getString(R.string.call_groups_not_logged_in)
        );
    }
}
