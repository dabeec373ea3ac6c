/*
 * Holds the views of the transaction history screen and inflates its layout. The views are a
 * toolbar with a close button and title, a list, a progress bar, two empty-state texts and an
 * included header. A TransactionHistoryViewModel reaches the binding only through setViewModel,
 * which subclasses implement.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel;

import xyz.lorvaria.pay.R;

public abstract class TransactionsBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final com.google.android.material.textview.MaterialTextView emptyDescriptionView;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.google.android.material.textview.MaterialTextView emptyTitleView;

  /**
   * This is the child binding of an included layout, and the header's views are reached through
   * it.
   */
  public final com.valnetia.mobilewidget.databinding.LinearContainerBinding headerBinding;

  public final android.widget.ProgressBar progressBar;

  public final androidx.appcompat.widget.AppCompatImageButton closeButton;

  public final com.google.android.material.textview.MaterialTextView toolbarTitleView;

  public final androidx.recyclerview.widget.RecyclerView transactionsList;

  public TransactionHistoryViewModel mViewModel;

  public TransactionsBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView emptyDescriptionView, ConstraintLayout rootLayout, MaterialTextView emptyTitleView,
      LinearContainerBinding headerBinding, ProgressBar progressBar,
      AppCompatImageButton closeButton, MaterialTextView toolbarTitleView, RecyclerView transactionsList) {
    // Three observable slots are reserved, so a subclass's local field ids run from 0 to 2.
    super((Object) _bindingComponent, _root, 3);
    this.emptyDescriptionView = emptyDescriptionView;
    this.rootLayout = rootLayout;
    this.emptyTitleView = emptyTitleView;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.toolbarTitleView = toolbarTitleView;
    this.transactionsList = transactionsList;
  }

  public abstract void setViewModel(TransactionHistoryViewModel viewModel);

  public static TransactionsBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent set to false, the returned root is detached and the
    // caller must add it to a view hierarchy. The default DataBindingComponent supplies the
    // binding adapters.
    return inflateInternal(inflater, R.layout.activity_valnetia_transaction_history, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
