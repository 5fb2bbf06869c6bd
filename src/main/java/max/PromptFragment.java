package max;

import androidx.fragment.app.Fragment;

/** A page that asks the user one thing; its main button runs onPrimaryAction. */
public abstract class PromptFragment extends Fragment {
    public abstract void onPrimaryAction();
}
