/*
 * Lets the user pick a start and end point by typing place names, then opens the map SDK's driving
 * route page between them. Text edits in either field update a shared query and record which field
 * is active. The confirm button does one of two things depending on its current label: it runs an
 * input-tips search for that query, or, once both points have coordinates, it starts navigation.
 * Choosing a result or history row writes the name and coordinates into the active field, and a
 * result pick is also saved to history. A one-shot flag makes the text watchers skip the change
 * that code itself causes when it fills a field.
 */
package com.zallerix.map.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.navi.model.NaviLatLng
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.ext.setOnClick
import com.telravik.tool.base.ext.setOnSingleClick
import com.telravik.tool.base.ext.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jbase.base.activity.BaseLoadingActivity
import com.jbase.base.utils.YangWangAdHelper
import com.mycommonsdk.amploc.AMapInputTipsHelper
import com.mycommonsdk.amploc.room.bean.AMapTip
import com.zallerix.map.R
import com.zallerix.map.databinding.ActivityRouteBinding
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.EventTracker
import unnamed.HandlerHelper
import unnamed.LocationHelper
import unnamed.SearchHistoryStore
import unnamed.StatusBarHelper
import unnamed.StringDecoder2
import unnamed.TextSanitizer

@Route(path = "/variant/RouteActivity")
class RouteActivity    : BaseLoadingActivity<ActivityRouteBinding>() {

    /**
     * Start point coordinates; whatever the caller passes is replaced in initView by the current
     * location.
     */
    @Autowired
    @JvmField
    var startLatLng: NaviLatLng? = null

    /**
     * End point coordinates; when non-null on open, the end field is prefilled with endName and
     * the button label is set.
     */
    @Autowired
    @JvmField
    var endLatLng: NaviLatLng? = null

    /**
     * Name shown in the end field when endLatLng is passed; an absent extra leaves it null.
     */
    @Autowired
    @JvmField
    var endName: String? = ""
    /**
     * Sanitized text of whichever field the user edited last; both fields share it, so after a
     * focus switch it may still hold the other field's text.
     */
    private var currentQuery = ""
    private var activeField = 0 // 0: startName, 1: endName
    /**
     * Query of the latest searchIt call, kept so result rows highlight the text the results were
     * fetched for even if the field changes later.
     */
    private var searchKeyword = ""
    //为 false 时忽略下一次由代码设置文本引起的变化
    private var searchEnabled = true
    /**
     * History rows reuse the search row layout but get no highlighting.
     */
    private val adapterHistory = RouteHistoryAdapter(R.layout.q_item_search)
    /**
     * Binds a search result: the address row is hidden when the address is blank, and every
     * occurrence of searchKeyword in the name is coloured.
     */
    private val adapterSearch = object : BaseQuickAdapter<AMapTip, BaseViewHolder>(R.layout.q_item_search) {
        override fun convert(
            baseViewHolder: BaseViewHolder,
            item: AMapTip
        ) {
            baseViewHolder.setText(R.id.tvBusInfo, item.address)
            val address: String? = item.address
            baseViewHolder.setGone(R.id.tvBusInfo, null == address || address.isEmpty())
            val name = item.name
            // Pattern.quote makes the keyword match literally and case-sensitively, so characters
            // such as "." or "(" are not regex syntax; e.g. keyword "ab" in "abcab" matches at 0
            // and 3, colouring ranges 0 to 2 and 3 to 5.
            val matcher: Matcher = Pattern.compile(Pattern.quote(searchKeyword)).matcher(name)
            val indexList = ArrayList<Int>()
            while (matcher.find()) {
                val start = matcher.start()
                indexList.add(start)
            }
            val promotion = SpannableString(name)
            for (t in indexList) {
                promotion.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder2.decode(""))),
                    t,
                    t + searchKeyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            baseViewHolder.setText(R.id.tvBusName, promotion)
        }
    }
    /**
     * Runs 500 ms after the last user edit, because each edit cancels the pending run. It only
     * hides the result panel when the query is empty at that moment; searching is started only
     * from the confirm button.
     */
    private val searchRunnable = Runnable {
        if (currentQuery.isEmpty()) {
            hide(binding.clResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending runnable so it cannot touch the binding after the activity is destroyed.
        HandlerHelper.removeCallbacks(searchRunnable)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityRouteBinding {
        return ActivityRouteBinding.inflate(inflater)
    }

    override fun initData() {
        loadHistory()
        initClick()
        setupTextWatchers()
    }

    private fun initClick() {
        binding.ivBack.setOnClick {
            finish()
        }

        // Swaps text and coordinates of the two fields and flips the active field; the old start
        // text and coordinates are saved first because they are overwritten before the end field
        // receives them.
        binding.ivRouteReverse.setOnClick {
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            val startStr = binding.edtStart.text.toString()
            val oldStartLatLng = startLatLng

            searchEnabled=false
            binding.edtStart.setText(binding.edtEnd.text.toString())
            startLatLng = endLatLng

            // Cleared again because the start watcher has already reset the flag; without this,
            // the end field's change would count as typing and overwrite activeField and
            // currentQuery.
            searchEnabled=false
            binding.edtEnd.setText(startStr)
            endLatLng = oldStartLatLng

            activeField = if (activeField == 0) 1 else 0
        }

        // With the label compared here, it searches using the active field's text; with any other
        // label, it validates both points and opens navigation.
        binding.tvConfirm.setOnSingleClick {
            if (binding.tvConfirm.text == StringDecoder2.decode("")) {
                // Only the active field is checked; an empty inactive field does not block the
                // search.
                if (binding.edtStart.text.isNullOrEmpty() && activeField == 0) {
                    ToastUtils.showLong(StringDecoder2.decode(""))
                    return@setOnSingleClick
                }else  if (binding.edtEnd.text.isNullOrEmpty() && activeField == 1) {
                    ToastUtils.showLong(StringDecoder2.decode(""))
                    return@setOnSingleClick
                }
                searchIt(currentQuery)
                return@setOnSingleClick
            }
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            // Empty text, a null coordinate or a latitude of exactly 0.0 counts as an unset point;
            // start is checked before end, so only one message shows.
            if (binding.edtStart.text.isNullOrEmpty()||startLatLng==null||startLatLng?.latitude==0.0){
                ToastUtils.showLong(StringDecoder2.decode(""))
                return@setOnSingleClick
            }else  if (binding.edtEnd.text.isNullOrEmpty()||endLatLng==null||endLatLng?.latitude==0.0){
                ToastUtils.showLong(StringDecoder2.decode(""))
                return@setOnSingleClick
            }
            // Identical start and end coordinates are rejected before navigation.
            if(startLatLng?.latitude==endLatLng?.latitude&&startLatLng?.longitude==endLatLng?.longitude){
                ToastUtils.showLong(StringDecoder2.decode(""))
                return@setOnSingleClick
            }
            // Points are passed with empty ids and names, so only the coordinates identify them.
            val startPoi = Poi("", LatLng(startLatLng!!.latitude, startLatLng!!.longitude), "")
            val endPoi = Poi("", LatLng(endLatLng!!.latitude, endLatLng!!.longitude), "")
            // Driving mode, opening on the navigation page type, with no waypoint list (the null
            // middle argument).
            var ampParam =
                AmapNaviParams(startPoi, null, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI)
            ampParam.setUseInnerVoice(true)
            ampParam.theme = AmapNaviTheme.WHITE
            // Opened with the application context rather than the activity.
            AmapNaviPage.getInstance().showRouteActivity(applicationContext, ampParam, null);

        }

        // Picking a history row fills the active field with its name and coordinates without
        // saving it again.
        adapterHistory.setOnItemClickListener { adapter, view, position ->
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            val tip = adapter.data[position] as AMapTip

            // Only one setText follows, so one clear is enough here.
            searchEnabled=false
            if (activeField == 0) {
                startLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            KeyboardUtils.hideSoftInput(this)
            // Set after setText, because the watcher rewrites the label on every change, even when
            // it skips the search.
            binding.tvConfirm.setText(StringDecoder2.decode(""))
        }

        // Same as a history pick, but it also saves the tip to history and reloads the list so the
        // tip shows at once.
        adapterSearch.setOnItemClickListener { adapter, view, position ->
            EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            val tip = adapter.data[position] as AMapTip
            searchEnabled=false
            if (activeField == 0) {
                startLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtStart.setText(tip.name)
            } else {
                endLatLng = NaviLatLng(tip.latitude, tip.longitude)
                binding.edtEnd.setText(tip.name)
            }
            SearchHistoryStore.save(tip)
            loadHistory()
            KeyboardUtils.hideSoftInput(this)
            binding.tvConfirm.setText(StringDecoder2.decode(""))
        }
    }

    /**
     * Shows loading and fetches input tips for the query within the current location's adCode
     * (empty string when unknown), then shows the filtered results.
     */
    private fun searchIt(query: String) {
        searchKeyword = query
        showLoading()
        val city = LocationHelper.currentLocation().adCode ?: ""
        AMapInputTipsHelper.search(query, city) { list: List<AMapTip> ->
            dismissLoading()
            // The active field is read when the callback arrives, so if the user emptied it while
            // waiting, the panel is hidden and the results are dropped.
            val editLength: Int
            if (activeField == 0) {
                editLength = binding.edtStart.text?.length ?: 0
                EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            } else {
                editLength = binding.edtEnd.text?.length ?: 0
                EventTracker.track(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
            }
            if (editLength == 0) {
                hide(binding.clResult)
                return@search
            }
            show(binding.clResult)

            //过滤无效数据
            val filterList = arrayListOf<AMapTip>()
            list.forEach {
                // Keeps only tips with a POI id and a positive latitude and longitude; e.g. a tip
                // at latitude 0.0 or with an empty poiId is dropped.
                if (it.poiId.isNotEmpty() && it.latitude > 0 && it.longitude > 0) {
                    filterList.add(it)
                }
            }
            // When nothing passes the filter, the empty view replaces the list and the adapter
            // keeps its previous rows.
            if (filterList.isEmpty()) {
                show(binding.llResultEmpty)
                hide(binding.rvResult)
            } else {
                hide(binding.llResultEmpty)
                show(binding.rvResult)
                adapterSearch.setList(filterList)
            }
        }
    }


    /**
     * Reloads the saved tips into the history list and shows the empty view when there are none;
     * it runs at start and after each result pick.
     */
    fun loadHistory() {
        val list = SearchHistoryStore.load()
        adapterHistory.setList(list)
        if (list.isEmpty()) {
            show(binding.llEmpty)
        } else {
            hide(binding.llEmpty)
        }
    }

    private fun setupTextWatchers() {
        binding.edtStart.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The label is reset before the flag check, so a programmatic fill changes it too.
            override fun afterTextChanged(s: Editable?) {
                binding.tvConfirm.text = StringDecoder2.decode("")
                if(!searchEnabled){
                    searchEnabled=true
                    return
                }
                // A user edit makes this field active and restarts the 500 ms timer with the
                // sanitized text.
                activeField = 0
                currentQuery = TextSanitizer.sanitize(s.toString())
                HandlerHelper.removeCallbacks(searchRunnable)
                HandlerHelper.postDelayed(searchRunnable, 500)
            }
        })

        binding.edtEnd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvConfirm.text = StringDecoder2.decode("")
                if(!searchEnabled){
                    searchEnabled=true
                    return
                }
                activeField = 1
                currentQuery = TextSanitizer.sanitize(s.toString())
                HandlerHelper.removeCallbacks(searchRunnable)
                HandlerHelper.postDelayed(searchRunnable, 500)
            }
        })


        // Focusing a field makes it active and shows the result panel only if that field has text
        // and the shared query is non-empty.
        binding.edtStart.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                activeField = 0
                if (binding.edtStart.text.isNullOrEmpty() || currentQuery.isEmpty()) {
                    hide(binding.clResult)
                } else {
                    show(binding.clResult)
                }
            }
        }
        binding.edtEnd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                activeField = 1
                if (binding.edtEnd.text.isNullOrEmpty() || currentQuery.isEmpty()) {
                    hide(binding.clResult)
                } else {
                    show(binding.clResult)
                }
            }
        }
    }

    /**
     * The start field gets a label from StringDecoder2 and the current location's coordinates,
     * replacing any passed startLatLng.
     */
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapterHistory

        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = adapterSearch

        //当前位置
        val location = LocationHelper.currentLocation()

        binding.edtStart.setText(StringDecoder2.decode(""))
        startLatLng = NaviLatLng(location.latitude, location.longitude)

        // With a passed end point, the end field is prefilled; otherwise the end field takes focus
        // and becomes active, so typing goes there.
        if (endLatLng != null) {
            binding.edtEnd.setText(endName)
            binding.tvConfirm.text = StringDecoder2.decode("")
        } else {
            binding.edtEnd.requestFocus()
            activeField = 1
        }
        YangWangAdHelper.loadAd(StringDecoder2.decode(""))
    }
}
