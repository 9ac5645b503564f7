create table if not exists po_demand (pk_demand varchar primary key, pk_corp varchar, vbillcode varchar, dbilldate varchar, billmaker varchar, workmanid varchar, plandeptid varchar, vnote varchar, billstatus int, dr int);
create table if not exists po_demand_b (pk_demand_b varchar primary key, pk_demand varchar, prjcode varchar, prjname varchar, prjtypecode varchar, prjtypename varchar, vbatchcode varchar, cmaterialcode varchar, cmaterialname varchar, spec varchar, model varchar, width varchar, height varchar, unitid varchar, dr int);
create table if not exists sm_user (cuserid varchar primary key, user_code varchar);
create table if not exists bd_psndoc (pk_psndoc varchar primary key, psncode varchar);
create table if not exists bd_deptdoc (pk_deptdoc varchar primary key, deptcode varchar);
create table if not exists bd_project (prjcode varchar primary key, prjname varchar, prjtypecode varchar, prjtypename varchar);
create table if not exists bd_invbasdoc (invcode varchar primary key, invname varchar, invspec varchar, invtype varchar, width varchar, height varchar, measname varchar);
