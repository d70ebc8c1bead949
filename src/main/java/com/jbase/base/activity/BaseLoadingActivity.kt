/*
 * An abstract base for view-binding screens: subclasses supply the binding and two setup hooks,
 * and onCreate calls them in a fixed order. The activity owns at most one loading dialog, which is
 * created on first use and dismissed in onDestroy.
 */
package com.jbase.base.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base screen: fills the `@Autowired` fields through ARouter, sets the content from the view binding,
 * then calls [initView] and [initData]; [showLoading] / [dismissLoading] show a loading dialog.
 */
abstract class BaseLoadingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    private var loadingDialog: ProgressDialog? = null

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the hooks, so initView and initData already find the @Autowired
        // fields filled.
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun showLoading() {
        // The same dialog is reused for the life of the activity, so repeated calls neither stack
        // dialogs nor show one twice.
        val dialog = loadingDialog ?: ProgressDialog(this).also { loadingDialog = it }
        if (!isFinishing && !dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not stay showing on the
        // destroyed window.
        dismissLoading()
        super.onDestroy()
    }
}
