/*
 * Shows a list in a RecyclerView through data-bound rows and narrows it to the items that the
 * subclass's filter accepts for the text of a search EditText. The adapter keeps its own full list
 * and a filtered copy instead of the ListAdapter's submitted list, so getItem, getItemCount and
 * every position refer to the filtered copy. Attaching to a RecyclerView subscribes to text
 * changes and filters again on each one, and detaching disposes that subscription. The mutators
 * edit both lists and send the matching change notification, and binding a row near the end asks
 * the subclass for more items.
 */
package com.zalvavan.genericadapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GenericListFilterAdapter<T, D extends ViewDataBinding>
        extends ListAdapter<T, GenericListFilterAdapter<T, D>.ItemViewHolder> {

    /**
     * Every item given to the adapter, in insertion order; filtering never takes items out of it.
     */
    private List<T> list = new ArrayList<>();
    /**
     * Rows actually shown; positions to and from RecyclerView index this list.
     */
    private List<T> filteredList = new ArrayList<>();

    private final int layoutResId;

    public static final int DEFAULT_PAGINATION_OFFSET = 3;

    // Pagination offset for pagination margin
    public int paginationOffset = DEFAULT_PAGINATION_OFFSET;

    // RxJava stuff
    private final EditText searchView;
    /**
     * Null until the adapter is first attached to a RecyclerView.
     */
    private Disposable searchDisposable;

    // Filter option
    public abstract boolean filter(T item, String query);

    public GenericListFilterAdapter(List<T> list, int layoutResId, EditText searchView,
                                    DiffUtil.ItemCallback<T> diffUtil) {
        super(diffUtil);

        this.list.addAll(list);
        filteredList.addAll(list);
        this.layoutResId = layoutResId;
        this.searchView = searchView;
    }

    public GenericListFilterAdapter(List<T> list, int layoutResId, EditText searchView,
                                    DiffUtil.ItemCallback<T> diffUtil, int paginationOffset) {
        super(diffUtil);

        this.list.addAll(list);
        filteredList.addAll(list);
        this.layoutResId = layoutResId;
        this.searchView = searchView;
        this.paginationOffset = paginationOffset;
    }

    // Filter the list based on the search query
    private void filterList(CharSequence query) {
        // Rebuilds the shown rows from the full list, so a new query starts again from every item;
        // the whole view is refreshed because no diff is computed.
        filteredList = CollectionsKt.filter(list, item -> filter(item, query.toString()));

        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // RxBinding's textChanges emits the current text on subscribe, so the list is filtered at
        // once with whatever the field already holds.
        searchDisposable = RxTextView
                .textChanges(searchView)
                .subscribe(this::filterList);

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (searchDisposable != null)
            searchDisposable.dispose();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the subclass's layout without attaching it, as RecyclerView adds the row
        // itself.
        final D dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutResId,
                parent,
                false);

        onCreateHolder(dataBinding);

        return new ItemViewHolder(dataBinding);
    }

    /**
     * With 20 shown rows and the default offset of 3, binding position 17 calls loadMoreItems with
     * the full list's size, which can differ from the row count while a query hides items; it
     * fires again each time that position is rebound, and never when fewer rows than the offset
     * are shown or the offset is 0.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final T currentItem = filteredList.get(position);
        // Sets the layout variable named data; setVariable returns false and nothing is set if the
        // layout lacks it.
        holder.dataBinding.setVariable(androidx.databinding.library.baseAdapters.BR.data, currentItem);
        onBindData(currentItem, position, holder.dataBinding);
        // Applies the bindings now so the row has its final content before it is measured.
        holder.dataBinding.executePendingBindings();
        // Replaces any earlier listener and captures the item as of this bind; the position is read
        // at the click, as rows that only shift are not bound again.
        holder.dataBinding.getRoot().setOnClickListener(v -> onItemClick(currentItem, holder.getBindingAdapterPosition()));

        // Loads more items if bind view holder is called for the item paginationOffset away from the bottom
        if (position == getItemCount() - paginationOffset)
            loadMoreItems(list.size());
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<T> items) {
        // Compares references, not contents.
        if (list != items) {
            list = new ArrayList<>();
            list.addAll(items);
            filteredList = new ArrayList<>();
            filteredList.addAll(items);

            // Reapplies the current query, which replaces the filtered copy made just above and
            // refreshes the view.
            filterList(searchView.getText().toString());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearItems() {
        list.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int index) {
        return filteredList.get(index);
    }

    /**
     * Takes a position among the shown rows; the full list loses its first element equal to that
     * item, which with duplicates may be a different instance.
     */
    public void removeItem(int index) {

        T removed = filteredList.get(index);

        filteredList.remove(index);
        list.remove(removed);

        notifyItemRemoved(index);
    }

    public void removeItem(T item) {

        // Position in the displayed (filtered) list
        int index = filteredList.indexOf(item);

        // An item hidden by the query is still removed from the full list, but no row is notified,
        // since none was shown.
        filteredList.remove(item);
        list.remove(item);

        if (index != -1)
            notifyItemRemoved(index);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<T> items) {
        list.addAll(items);

        // Only the new items are tested against the current query and appended after the shown
        // rows; with 5 shown and 2 new items matching, rows 5 and 6 are reported inserted.
        List<T> filteredItems = CollectionsKt.filter(items, item -> filter(item, searchView.getText().toString()));

        filteredList.addAll(filteredItems);
        notifyItemRangeInserted(filteredList.size() - filteredItems.size(), filteredItems.size());
    }

    public void updateItem(T item, int index) {
        // Finds the shown item in the full list by its first equal element; the replacement is not
        // checked against the query, so it stays shown until the next filter.
        int originalIndex = list.indexOf(filteredList.get(index));

        list.set(originalIndex, item);
        filteredList.set(index, item);

        notifyItemChanged(index);
    }

    /**
     * Receives the full list's size, not a page number.
     */
    public void loadMoreItems(int page) {
        // Override if there is need for pagination
    }

    public abstract void onBindData(T data, int position, D dataBinding);

    public abstract void onItemClick(T data, int position);

    public void onCreateHolder(D dataBinding) {
        // Override if there is need to create something in holder, for example to set view models
    }

    /**
     * Inner class so it shares the adapter's binding type D; it holds only the row's binding.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final D dataBinding;

        private ItemViewHolder(D dataBinding) {
            super(dataBinding.getRoot());
            this.dataBinding = dataBinding;
        }
    }
}
