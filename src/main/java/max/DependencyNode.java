/*
 * A node in a graph of layout values. Each node holds dependencies, which it waits on, and
 * dependents, which it notifies, and it settles on one integer once resolved. onDependencyResolved
 * returns until every dependency is resolved. It then hands off to the owning run when forced, or,
 * when exactly one dependency is not a DimensionNode, resolves to that node's value plus an
 * offset. resolve takes effect only once, and reset clears the links and the resolved state so the
 * node can be rebuilt.
 */
package max;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements DependencyListener {
  public LayoutRun owner;

  public LayoutRun listener = null;

  public int resolvedValue;

  public boolean forced = false;
  public boolean finished = false;

  public int offset;
  public int priority = 1;
  public int multiplier = 1;

  public DimensionNode baseNode = null;
  public boolean resolved = false;

  public ArrayList dependents = new ArrayList();

  public ArrayList dependencies = new ArrayList();

  public DependencyNode(LayoutRun owner) {
    this.owner = owner;
  }

  @Override
  public final void onDependencyResolved(DependencyListener dependency) {
    Iterator<DependencyListener> iterator = this.dependencies.iterator();
    while (iterator.hasNext()) {
      // Every entry of dependencies must be a DependencyNode, or this cast throws.
      if (!((DependencyNode)iterator.next()).resolved)
        return;
    }

    this.finished = true;
    // The listener is told here and again at the end, unless the forced branch or an unresolved
    // base node returns first.
    if (this.listener != null) {
      this.listener.onDependencyResolved(this);
    }

    if (this.forced) {
      this.owner.onDependencyResolved(this);
      return;
    }
    DependencyNode target = null;
    int count = 0;
    for (DependencyNode node : (ArrayList<DependencyNode>) this.dependencies) {
      if (!(node instanceof DimensionNode)) {
        count++;
        target = node;
      }
    }
    // Only one non-dimension source is accepted. With two or more, or with an unresolved target,
    // the node stays unresolved.
    if (target != null && count == 1 &&
            target.resolved) {
      if (this.baseNode != null) {
        if (!this.baseNode.resolved)
          return;
        // Example: multiplier 2 and base value 8 make offset 16, so a target at 100 resolves to
        // 116. Without a base node the stored offset is used as it is.
        this.offset = this.multiplier * this.baseNode.resolvedValue;
      }
      resolve(target.resolvedValue + this.offset);
    }

    if (this.listener != null) {
      this.listener.onDependencyResolved(this);
    }
  }

  public final void addDependent(DependencyListener dependent) {
    this.dependents.add(dependent);
    if (this.resolved) {
      // A dependent added after resolution is notified at once, and, as in resolve, it is passed
      // itself as the argument.
      dependent.onDependencyResolved(dependent);
    }
  }

  public final void reset() {
    this.dependencies.clear();
    this.dependents.clear();
    // Offset, multiplier, baseNode, listener and owner are kept; only links and resolution state
    // are cleared.
    this.resolved = false;
    this.resolvedValue = 0;
    this.finished = false;
    this.forced = false;
  }

  public void resolve(int value) {
    // A second resolve is ignored, so the first value sticks until reset.
    if (this.resolved) {
      return;
    }
    this.resolved = true;
    this.resolvedValue = value;
    for (DependencyListener dependent : (ArrayList<DependencyListener>) this.dependents) {
      dependent.onDependencyResolved(dependent);
    }
  }

  @Override
  public final String toString() {
    return this.owner.widget.debugName + ":" + Format.nameOf(this.priority) + "(" + (
            this.resolved ? (Object) Integer.valueOf(this.resolvedValue) : "unresolved") + ") <t=" + this.dependencies
            .size() + ":d=" + this.dependents.size() + ">";
  }
}
