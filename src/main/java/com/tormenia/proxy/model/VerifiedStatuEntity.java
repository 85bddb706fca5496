/*
 * Holds a verification status reply: a constraint string and a DataBean carrying two records of
 * the same PersonalBean shape, one for company and one for personal. No @SerializedName
 * annotations are used, so a name-based JSON mapper must see keys spelled exactly like the fields,
 * including the capitalised ones in PersonalBean such as Identity and Uid. Each getter returns its
 * field as stored, so absent objects come back as null.
 */
package com.tormenia.proxy.model;

import java.io.Serializable;

public class VerifiedStatuEntity implements Serializable
{

    private String constraint;
    private DataBean data;

    public String getConstraint()
    {
        return constraint;
    }

    public void setConstraint(String constraint)
    {
        this.constraint = constraint;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Both company and personal use PersonalBean, and either may be null when that part is
     * missing, so check each one before use.
     */
    public static class DataBean
    {
        private PersonalBean company;
        private PersonalBean personal;

        public PersonalBean getCompany()
        {
            return company;
        }

        public void setCompany(PersonalBean company)
        {
            this.company = company;
        }

        public PersonalBean getPersonal()
        {
            return personal;
        }

        public void setPersonal(PersonalBean personal)
        {
            this.personal = personal;
        }
    }

    /**
     * Field names start with capitals and serve directly as the keys; renaming one, even by
     * changing only its case, changes which key it reads. Int fields read 0 when absent.
     */
    public static class PersonalBean
    {
        private String Identity;
        private int Uid;
        private String Name;
        private String Type;
        private int Id;
        private int Status;
        private int AlipayAuth;
        private String License;
        private int CreateTime;
        private int UpdateTime;

        public int getId()
        {
            return Id;
        }

        public void setId(int Id)
        {
            this.Id = Id;
        }

        public String getIdentity()
        {
            return Identity;
        }

        public void setIdentity(String Identity)
        {
            this.Identity = Identity;
        }

        public int getUid()
        {
            return Uid;
        }

        public void setUid(int Uid)
        {
            this.Uid = Uid;
        }

        public String getName()
        {
            return Name;
        }

        public void setName(String Name)
        {
            this.Name = Name;
        }

        public String getType()
        {
            return Type;
        }

        public void setType(String Type)
        {
            this.Type = Type;
        }


        public int getStatus()
        {
            return Status;
        }

        public void setStatus(int Status)
        {
            this.Status = Status;
        }

        public int getAlipayAuth()
        {
            return AlipayAuth;
        }

        public void setAlipayAuth(int AlipayAuth)
        {
            this.AlipayAuth = AlipayAuth;
        }

        public String getLicense()
        {
            return License;
        }

        public void setLicense(String License)
        {
            this.License = License;
        }

        public int getCreateTime()
        {
            return CreateTime;
        }

        public void setCreateTime(int CreateTime)
        {
            this.CreateTime = CreateTime;
        }

        public int getUpdateTime()
        {
            return UpdateTime;
        }

        public void setUpdateTime(int UpdateTime)
        {
            this.UpdateTime = UpdateTime;
        }
    }
}
