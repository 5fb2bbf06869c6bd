package max;

import android.view.View;

import com.cysadex.ctd.frontend.CallbackNumbersActivity;

/**
 * Values are fixed at construction, so each listener keeps the index and numbers of its own row.
 */
public final class CallbackNumberClickListener implements View.OnClickListener {
    public final String firstNumber;
    public final String secondNumber;
    public final CallbackNumbersPresenter presenter;
    public final int index;

    @Override
    public final void onClick(View view) {
        String firstNumber = this.firstNumber;
        String secondNumber = this.secondNumber;
        CallbackNumbersPresenter presenter = this.presenter;
        int index = this.index;
        Logger2 logger = CallbackNumbersPresenter.LOG;
        ChatAddressFormatter formatter = ChatAddressFormatter.INSTANCE;
        logger.info("Clicked on my phone " + formatter.format(firstNumber) + ":" + formatter.format(secondNumber));
        CallbackNumbersActivity activity = presenter.activity;
        activity.myPhonesConfig = new CallbackNumbersActivity.MyPhonesConfig(index, firstNumber, secondNumber, true);
        activity.showDialog(false);
    }

    public CallbackNumberClickListener(String firstNumber, String secondNumber, CallbackNumbersPresenter presenter, int index) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.presenter = presenter;
        this.index = index;
    }
}
