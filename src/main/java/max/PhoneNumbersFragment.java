package max;

import androidx.fragment.app.Fragment;

/** The call manager's list of phone numbers that ring, opened from 'Edit ring list'. */
public class PhoneNumbersFragment extends Fragment {
}
