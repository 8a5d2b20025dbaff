-- What the accelerator procedures of the DB2 for z/OS stand-in (AcceleratorProcedures) keep, made or brought up to
-- date before each call: the state of an accelerator (STARTED or STOPPED, as -START ACCEL and -STOP ACCEL leave it) in
-- SYSACCEL.SYSACCELERATORS, and the events the procedures record for an accelerator (what Replication Events lists)
-- in SYSACCEL.ACCELERATOR_EVENTS. The tables of an accelerator are the rows of SYSACCEL.SYSACCELERATEDTABLES: ENABLE
-- Y where acceleration is on, REFRESH_TIME the time of the last load.
ALTER TABLE SYSACCEL.SYSACCELERATORS ADD COLUMN IF NOT EXISTS STATUS VARCHAR(8) DEFAULT 'STOPPED';
CREATE TABLE IF NOT EXISTS SYSACCEL.ACCELERATOR_EVENTS (ID BIGINT GENERATED ALWAYS AS IDENTITY PRIMARY KEY,
  ACCELERATORNAME VARCHAR(128) NOT NULL, TIME TIMESTAMP WITH TIME ZONE NOT NULL, SEVERITY VARCHAR(11) NOT NULL,
  ORIGINATOR VARCHAR(128), MESSAGE VARCHAR(1024));
