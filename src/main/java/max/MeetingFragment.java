package max;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A meeting's page. Its Dial-out button (ClickDispatcher case 20) opens DialOutActivity for the
 * meeting, whose id comes in the arguments under "meeting id".
 */
public final class MeetingFragment extends Fragment {
    public static final Logger2 LOG = new Logger2(MeetingFragment.class);

    public String meetingId;

    public static MeetingFragment newInstance(String meetingId) {
        MeetingFragment fragment = new MeetingFragment();
        Bundle args = new Bundle(1);
        args.putString("meeting id", meetingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        meetingId = args != null ? args.getString("meeting id") : null;
    }
}
