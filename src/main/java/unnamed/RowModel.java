/*
 * Observable list row with a label, a value, optional format arguments and a tag. Each setter
 * notifies its binding only when the new value differs, and returns the row so calls can be
 * chained.
 */
package unnamed;

public final class RowModel extends BaseItem {

	public Object value;

	public Object label;

	public Object[] args;

	public Object tag;

	@Override
	public final int getViewType() {
		return 2131623982;
	}

	public RowModel setLabel(Object label) {
		if (!CommonUtils.equalsSafe(this.label, label)) {
			this.label = label;
			notifyPropertyChanged(105);
		}
		return this;
	}

	public RowModel setArgs(Object[] args) {
		if (!CommonUtils.equalsSafe((Object) this.args, (Object) args)) {
			this.args = args;
			notifyPropertyChanged(6);
		}
		return this;
	}


	public RowModel setValue(Object value) {
		if (!CommonUtils.equalsSafe(this.value, value)) {
			this.value = value;
			notifyPropertyChanged(25);
		}
		return this;
	}

	public RowModel setTag(Object tag) {
		if (!CommonUtils.equalsSafe(this.tag, tag)) {
			this.tag = tag;
			notifyPropertyChanged(107);
		}
		return this;
	}
}
