package applock.applist

import ads.PermissionHelper
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.FragmentAppListBinding
import app.lock.UsageAccessHelper
import applock.dialog.AppPermissionDialog
import applock.dialog.BatteryPermissionDialog
import app.applock.AppListViewModel

/**
 * Fragment that displays a list of system or user apps using `AppListAdapter`.
 * Supports app locking/unlocking, permission checks, and battery optimization dialog.
 */
class AppListFragment : Fragment() {

    private var _binding: FragmentAppListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: AppListViewModel by activityViewModels()

    private lateinit var appListAdapter: AppListAdapter
    private lateinit var permissionDialog: AppPermissionDialog
    private lateinit var batteryPermissionDialog: BatteryPermissionDialog

    private var selectedApp: AppInfoViewData? = null
    private var selectedPosition: Int = 0
    private var appType: AppType = AppType.SYSTEM

    enum class AppType(val value: Int) {
        USER(1),
        SYSTEM(2)
    }

    companion object {
        /**
         * Creates a fragment instance for system apps.
         */
        fun newSystemInstance(): AppListFragment {
            return AppListFragment().apply {
                arguments = Bundle().apply {
                    putInt("param_app_type", AppType.SYSTEM.value)
                }
            }
        }

        /**
         * Creates a fragment instance for user apps.
         */
        fun newUserInstance(): AppListFragment {
            return AppListFragment().apply {
                arguments = Bundle().apply {
                    putInt("param_app_type", AppType.USER.value)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val value = it.getInt("param_app_type")
            appType = if (value == AppType.SYSTEM.value) AppType.SYSTEM else AppType.USER
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeApps()
    }

    /**
     * Observes app list from ViewModel and submits the filtered list to the adapter.
     */
    private fun observeApps() {
        viewModel.appList.observe(viewLifecycleOwner) { apps ->
            filterApps(apps)
        }
    }

    /**
     * Sets up RecyclerView and permission dialogs.
     */
    private fun setupRecyclerView() {
        appListAdapter = AppListAdapter(::appLockStateChanged)

        binding.recyclerView.apply {
            adapter = appListAdapter
            setHasFixedSize(true)
            itemAnimator = null
        }

        permissionDialog = AppPermissionDialog {
            onPermissionGranted()
        }

        batteryPermissionDialog = BatteryPermissionDialog()
    }

    /**
     * Filters the apps based on the selected app type (system or user).
     */
    private fun filterApps(apps: List<AppInfoViewData>) {
        val filteredApps = if (appType == AppType.SYSTEM) {
            apps.filter { it.isSystemApp }
        } else {
            apps.filterNot { it.isSystemApp }
        }
        appListAdapter.submitList(filteredApps)
    }

    /**
     * Called when an app's lock checkbox is tapped. Prompts permission if needed.
     */
    private fun appLockStateChanged(appInfo: AppInfoViewData, position: Int) {
        selectedApp = appInfo
        selectedPosition = position
        checkPermissionsThen {
            toggleSelectedApp()
        }
    }

    /**
     * Runs the given callback if usage access and overlay permissions are granted.
     * Otherwise, shows the AppPermissionDialog.
     */
    private fun checkPermissionsThen(onPermissionsGranted: () -> Unit) {
        if (UsageAccessHelper.hasUsageAccess(requireContext()) &&
            PermissionHelper.canDrawOverlays(requireContext())) {
            onPermissionsGranted()
        } else {
            permissionDialog.show(childFragmentManager, "permission_check")
        }
    }

    /**
     * Shows the battery optimization dialog unless the app is already exempt.
     */
    private fun checkBatteryOptimization() {
        val context = context ?: return

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val isIgnoringOptimizations = powerManager?.isIgnoringBatteryOptimizations(context.packageName) ?: false

        if (!isIgnoringOptimizations) {
            batteryPermissionDialog.show(childFragmentManager, "battery_permission_check")
        }
    }

    /**
     * Toggles the lock status of the selected app and updates the adapter list.
     */
    private fun toggleSelectedApp() {
        selectedApp?.let {
            it.isLocked = !it.isLocked
            appListAdapter.notifyItemChanged(selectedPosition)
            viewModel.saveAppLockChange(it)
        }
        checkBatteryOptimization()
    }

    /**
     * Called when user grants overlay and usage access permissions.
     */
    private fun onPermissionGranted() {
        selectedApp?.let {
            it.isLocked = !it.isLocked
            appListAdapter.notifyItemChanged(selectedPosition)
            viewModel.saveAppLockChange(it)
        }
        checkBatteryOptimization()
    }
}
