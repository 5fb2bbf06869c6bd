package max;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LayoutPass extends HelperWidgetBase {
	public int paddingLeft;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;
	public int paddingStart;
	public int paddingEnd;
	public boolean needsSolverPass;
	public int baselineOffset;
	public int measuredSize;
	public MeasurePass.Request measure;
	public MeasurePass.Callback measurer;

	public LayoutPass() {
		paddingLeft = 0;
		paddingTop = 0;
		paddingRight = 0;
		paddingBottom = 0;
		paddingStart = 0;
		paddingEnd = 0;
		needsSolverPass = false;
		baselineOffset = 0;
		measuredSize = 0;
		measure = new MeasurePass.Request();
		measurer = null;
	}

	public void onLayoutChild(int widthMode, int widthSize, int heightMode, int heightSize) {
	}

	@Override
	public final void markChildren() {
		// Only the first widgetCount slots are read, and null slots are skipped.
		for (int i = 0; i < this.widgetCount; i++) {
			LayoutWidget widget = this.widgets[i];
			if (widget != null) {
				widget.managedByHelper = true;
			}
		}
	}

	public final void layoutChild(LayoutWidget widget, int horizontalBehavior, int horizontalDimension, int verticalBehavior, int verticalDimension) {
		MeasurePass.Callback callback;
		// Take the measurer from the nearest parent container that has one.
		while (true) {
			callback = this.measurer;
			if (callback != null) {
				break;
			}
			LayoutWidget parentWidget = this.parent;
			if (parentWidget == null) {
				break;
			}
			// The parent must be a WidgetContainer, or this cast throws ClassCastException.
			this.measurer = ((WidgetContainer) parentWidget).measurer;
		}
		// One Request object is reused for every child, so its fields are overwritten on each
		// call.
		MeasurePass.Request request = this.measure;
		request.horizontalBehavior = horizontalBehavior;
		request.verticalBehavior = verticalBehavior;
		request.horizontalDimension = horizontalDimension;
		request.verticalDimension = verticalDimension;
		((ConstraintLayout.Measurer) callback).measure(widget, request);
		// The size and baseline are copied out at once because the next layoutChild call
		// overwrites this shared request.
		widget.setWidth(measure.measuredWidth);
		widget.setHeight(measure.measuredHeight);
		MeasurePass.Request result = measure;
		widget.hasBaseline = result.measuredHasBaseline;
		widget.setBaselineDistance(result.measuredBaseline);
	}
}
