/*
 * Base helper widget for ConstraintLayout virtual layouts; it measures its children through the
 * measurer of the enclosing container. It keeps padding values and one reusable Measure request.
 * markChildren flags every child as part of a virtual layout. layoutChild fills the request, calls
 * the measurer, and copies width, height and baseline back to the child. onLayoutChild does
 * nothing here and is left for subclasses.
 */
package max;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

public class LayoutPass extends HelperWidget {
	public int paddingLeft;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;
	public int paddingStart;
	public int paddingEnd;
	public boolean needsSolverPass;
	public int baselineOffset;
	public int measuredSize;
	public BasicMeasure.Measure measure;
	/**
	 * Starts null and is cached from the parent container on the first layoutChild call.
	 */
	public BasicMeasure.Measurer measurer;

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
		measure = new BasicMeasure.Measure();
		measurer = null;
	}

	public void onLayoutChild(int widthMode, int widthSize, int heightMode, int heightSize) {
	}

	public final void markChildren() {
		for (int i = 0; i < this.mWidgetsCount; i++) {
			ConstraintWidget widget = this.mWidgets[i];
			if (widget != null) {
				widget.setInVirtualLayout(true);
			}
		}
	}

	public final void layoutChild(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int horizontalDimension, ConstraintWidget.DimensionBehaviour verticalBehavior, int verticalDimension) {
		BasicMeasure.Measurer callback;
		// Take the measurer from the nearest parent container that has one.
		while (true) {
			callback = this.measurer;
			if (callback != null) {
				break;
			}
			ConstraintWidget parentWidget = this.mParent;
			if (parentWidget == null) {
				break;
			}
			// Assumes the parent is a ConstraintWidgetContainer and stores its measurer for later
			// calls.
			this.measurer = ((ConstraintWidgetContainer) parentWidget).getMeasurer();
		}
		// The same Measure object serves every child, so its results must be copied out before the
		// next child is measured.
		BasicMeasure.Measure request = this.measure;
		request.horizontalBehavior = horizontalBehavior;
		request.verticalBehavior = verticalBehavior;
		request.horizontalDimension = horizontalDimension;
		request.verticalDimension = verticalDimension;
		callback.measure(widget, request);
		// Reads back the results that the measurer wrote into the shared request.
		widget.setWidth(measure.measuredWidth);
		widget.setHeight(measure.measuredHeight);
		BasicMeasure.Measure result = measure;
		widget.setHasBaseline(result.measuredHasBaseline);
		widget.setBaselineDistance(result.measuredBaseline);
	}
}
