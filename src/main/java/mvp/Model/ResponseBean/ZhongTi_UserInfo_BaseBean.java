/*
 * A Serializable wrapper that holds one user object; getUser returns null until setUser assigns
 * it.
 */
package mvp.Model.ResponseBean;

import java.io.Serializable;

public class ZhongTi_UserInfo_BaseBean implements Serializable {
	
    private ZhongTi_UserInfo_Bean user;

	public ZhongTi_UserInfo_Bean getUser() {
		return user;
	}

	public void setUser(ZhongTi_UserInfo_Bean user) {
		this.user = user;
	}


}
