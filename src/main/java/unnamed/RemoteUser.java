/*
 * Value wrapper around a platform RemoteUserInfo, equal and hashed by that info.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUser implements RemoteUserInfoHolder {
    public RemoteUser(String pkg, int pid, int uid) {
        this.userInfo =  new MediaSessionManager.RemoteUserInfo(pkg, pid, uid);
    }
    public RemoteUser(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public final MediaSessionManager.RemoteUserInfo userInfo;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RemoteUser)) {
            return false;
        } else {
            final RemoteUser other = (RemoteUser) obj;
            return this.userInfo.equals(other.userInfo);
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash with one argument gives 31 plus the info's hash, so equal infos give equal
        // hashes, as equals requires.
        return Objects.hash(this.userInfo);
    }
}
