package max;

/**
 * The kind of choice a MaterialDialogItem stands for in a list dialog (e.g. the call screen's
 * switch targets or overflow actions); implemented by the enums of those choices.
 */
public interface DialogItemType {
}
