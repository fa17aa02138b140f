/*
 * Shows the radios in a grid next to a player controller and ties both to RadioViewModel and the
 * shared ServiceDataProvider. Once the view exists, the list is built first, then the observers,
 * then the controller buttons. When radios arrive, the player service is started and the adapter
 * is filled. Each change of ServiceDataProvider.currentRadio scrolls the list, updates the
 * controller and redraws the old and new rows. The service's player is attached to the player view
 * with a listener for the metadata text, and that listener is detached in onDestroyView.
 */
package com.cydevex.radio.screens.radio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cydevex.radio.R
import com.cydevex.radio.databinding.FragmentRadioBinding
import com.cydevex.radio.databinding.PlayerControllerBinding
import com.cydevex.radio.databinding.RvRadioItemBinding
import com.cydevex.radio.helper.isLandscape
import com.cydevex.radio.helper.loadImage
import com.cydevex.radio.helper.RadioDiffUtilItemCallback
import com.cydevex.radio.player.PlayerService
import com.cydevex.radio.player.ServiceDataProvider
import com.cydevex.shared.data.model.Radio
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.zalvavan.genericadapter.GenericListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RadioFragment : Hilt_RadioFragment() {
    private lateinit var binding: FragmentRadioBinding
    private lateinit var adapter: GenericListAdapter<Radio, RvRadioItemBinding>
    private var controllerBinding: PlayerControllerBinding? = null
    internal val viewModel: RadioViewModel by viewModels()

    /**
     * Holds the configuration orientation recorded in onCreateView; -1 means it has not been
     * recorded yet.
     */
    private var lastOrientation = -1

    /**
     * Updates the metadata text of the controller as the player's media changes.
     */
    private val playerListener = object : Player.Listener {
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            // A null or empty title falls back to the no_information string, so the controller
            // never shows blank text.
            controllerBinding?.txtMetadata?.text = if (mediaMetadata.title.isNullOrEmpty()) getString(R.string.no_information) else mediaMetadata.title
            super.onMediaMetadataChanged(mediaMetadata)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Resets the text on every item transition, so the previous stream's title does not
            // stay until new metadata arrives.
            controllerBinding?.txtMetadata?.text = getString(R.string.no_information)
            super.onMediaItemTransition(mediaItem, reason)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /** Inflate the layout for this fragment */
        this.binding = FragmentRadioBinding.inflate(inflater, container, false)
        this.lastOrientation = resources.configuration.orientation
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is an included layout found by id and bound on its own, so it is nullable
        // and every access to it uses safe calls.
        this.controllerBinding =
            DataBindingUtil.bind(this.binding.root.findViewById(R.id.controller_parent))
        // Order matters here: the adapter must exist before setUpViewModel, because onRadioChanged
        // and onRadiosReceived use the lateinit adapter.
        setUpRecyclerView()
        setUpViewModel()
        setUpController()
    }

    private fun setUpController() {
        this.controllerBinding?.btnNext?.setOnClickListener {
            viewModel.nextRadio()
        }
        this.controllerBinding?.btnPrevious?.setOnClickListener {
            viewModel.previousRadio()
        }
    }

    /**
     * Sets the [PlayerService] up.
     */
    private fun setUpPlayerService() {
        activity?.applicationContext?.let {
            val serviceIntent = Intent(it, PlayerService::class.java)
            // ExoPlayer's Util uses startForegroundService on API levels that require it and plain
            // startService otherwise.
            Util.startForegroundService(it, serviceIntent)
        }
        ServiceDataProvider.playerWrapperLiveData.observe(viewLifecycleOwner) {
            this@RadioFragment.binding.playerView.player = it?.player
            it?.player?.addListener(playerListener)
        }
    }

    /**
     * Sets the view model up and listens for the radios.
     */
    private fun setUpViewModel() {
        // Drops observers registered with the fragment itself as owner, then observes with the
        // view lifecycle, so the observer stops when the view is destroyed.
        this.viewModel.radios.removeObservers(this)
        this.viewModel.radios.observe(viewLifecycleOwner, this::onRadiosReceived)
        ServiceDataProvider.currentRadio.observe(viewLifecycleOwner, this::onRadioChanged)
    }

    private fun onRadioChanged(radio: Radio?) {
        // The view model sets currentRadioPosition before it assigns currentRadio, so this scroll
        // targets the newly chosen item.
        this.binding.recyclerView.scrollToPosition(this.viewModel.currentRadioPosition)
        this.controllerBinding?.txtRadioName?.text = radio?.name
        this.controllerBinding?.imgRadio?.loadImage(radio?.stream_icon)
        // Rebinds both the new and the previous row so that each row's selected state is
        // refreshed.
        this.adapter.notifyItemChanged(this.viewModel.currentRadioPosition)
        this.viewModel.previousRadioPosition?.let {
            this.adapter.notifyItemChanged(it)
        }
    }

    /**
     * Sets the recycler view up.
     */
    private fun setUpRecyclerView() {
        this.adapter = object : GenericListAdapter<Radio, RvRadioItemBinding>(
            rvItems = arrayListOf(),
            layoutId = R.layout.rv_radio_item,
            rvDiffUtil = RadioDiffUtilItemCallback()
        ) {
            override fun onItemClick(model: Radio?, position: Int) {
                model?.let { viewModel.setCurrentRadio(position, model) }
            }

            override fun onCreateHolder(dataBinding: RvRadioItemBinding?) {
                super.onCreateHolder(dataBinding)
                // Each row binding gets the view model so its layout can query it. txtName is
                // marked selected because a TextView only runs marquee scrolling while selected.
                dataBinding?.viewModel = viewModel
                dataBinding?.txtName?.isSelected = true
            }

            /** Not needed, deliberately left empty. */
            override fun onBindData(model: Radio, position: Int, dataBinding: RvRadioItemBinding) {
                // NO/OP
            }
        }
        // In landscape the grid has one vertical column. In portrait it has two rows that scroll
        // horizontally, because in horizontal mode spanCount counts rows.
        this.binding.recyclerView.layoutManager = GridLayoutManager(
            requireActivity(),
            if (isLandscape()) 1 else 2,
            if (isLandscape()) GridLayoutManager.VERTICAL else GridLayoutManager.HORIZONTAL,
            false
        )
        this.binding.recyclerView.adapter = this.adapter
    }

    /**
     * What to do after the [Radio] objects are received [List].
     * Setup the [PlayerService], then get the items to the rv.
     */
    private fun onRadiosReceived(radios: List<Radio>) {
        // Runs on every emission of radios, starting the service before the items are handed to
        // the adapter.
        setUpPlayerService()
        this.adapter.setItems(radios)
    }

    override fun onDestroyView() {
        // Detaches the listener and clears the player view before the view goes away, so the
        // player no longer writes to a destroyed binding.
        ServiceDataProvider.playerWrapperLiveData.value?.player?.removeListener(this.playerListener)
        this.binding.playerView.player = null
        super.onDestroyView()
    }
}
