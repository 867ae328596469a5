// Stand-in for a permission helper's callback: permissions needed, and the outcome of a request.
package permission;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsNeeded(List needPermissions);

    void onPermissionsResult(List deniedPermissions, List grantedPermissions, List needPermissions);
}
