/*
 * Two flags about an account: whether it is registered and whether it has a password; the getters
 * follow the is-prefix bean pattern, giving isIs_registered and isHas_password.
 */
package com.evtenix.consultation.bean.response;

public class IsRegisterEntity {
    private boolean is_registered;
    private boolean has_password;

    public boolean isIs_registered() {
        return is_registered;
    }

    public void setIs_registered(boolean is_registered) {
        this.is_registered = is_registered;
    }

    public boolean isHas_password() {
        return has_password;
    }

    public void setHas_password(boolean has_password) {
        this.has_password = has_password;
    }
}
