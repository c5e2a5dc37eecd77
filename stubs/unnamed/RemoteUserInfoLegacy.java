/*
 * hashCode mixes the same three fields that equals compares, so equal instances hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * Stand-in for androidx.media's MediaSessionManagerImplBase.RemoteUserInfoImplBase
 * (package-private): a remote controller's package, pid and uid, equal when all three are.
 */
public class RemoteUserInfoLegacy implements RemoteUserInfoHolder {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfoLegacy(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RemoteUserInfoLegacy)) {
            return false;
        }
        RemoteUserInfoLegacy other = (RemoteUserInfoLegacy) obj;
        return packageName.equals(other.packageName) && pid == other.pid && uid == other.uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, pid, uid);
    }
}
