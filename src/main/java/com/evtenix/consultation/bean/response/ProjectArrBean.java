/*
 * Pairs a consultation project id with its name, exposing both through getters and setters and
 * printing them together in toString.
 */
package com.evtenix.consultation.bean.response;

//Counselor
//咨询项目列表
public class ProjectArrBean {

    /**
     * project_id	string		咨询项目ID	是
     * name	string		咨询项目名称	是
     */
    private String project_id;
    private String name;

    public String getName() {
        return name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Unset fields print as null instead of throwing.
     */
    @Override
    public String toString() {
        return "ProjectArrBean{" +
                "project_id='" + project_id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
