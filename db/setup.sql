-- Tables and rows of the sample schema (schemas/Net.xml). Run as the telletix role, which then
-- owns them; running it again starts the data afresh.

DROP SCHEMA IF EXISTS net CASCADE;
CREATE SCHEMA net;

-- Nodes other than routers.
CREATE TABLE net.nodes (
    NodeID     integer PRIMARY KEY,
    Caption    varchar(100) NOT NULL,
    IPAddress  varchar(40),
    Vendor     varchar(50),
    LastBoot   timestamp,
    CpuLoad    integer
);

-- Routers (Net.Router derives from Net.Node): the node columns and their own.
CREATE TABLE net.routers (
    NodeID          integer PRIMARY KEY,
    Caption         varchar(100) NOT NULL,
    IPAddress       varchar(40),
    Vendor          varchar(50),
    LastBoot        timestamp,
    CpuLoad         integer,
    RoutingProtocol varchar(20)
);

-- NodeID refers to a row of nodes or of routers.
CREATE TABLE net.interfaces (
    InterfaceID bigint PRIMARY KEY,
    NodeID      integer NOT NULL,
    Name        varchar(50) NOT NULL,
    Speed       double precision
);

INSERT INTO net.nodes (NodeID, Caption, IPAddress, Vendor, LastBoot, CpuLoad) VALUES
    (1, 'web01',   '10.0.0.11', 'Dell',  '2024-01-15 08:30:00', 35),
    (2, 'db01',    '10.0.0.12', 'Dell',  '2024-02-20 22:10:00', NULL),
    (3, 'sw-core', '10.0.0.2',  'Cisco', '2023-11-05 03:00:00', 12);

INSERT INTO net.routers (NodeID, Caption, IPAddress, Vendor, LastBoot, CpuLoad, RoutingProtocol) VALUES
    (4, 'rtr-edge1', '10.0.0.1', 'Cisco',   '2024-03-01 12:00:00', 48,   'BGP'),
    (5, 'rtr-edge2', '10.0.1.1', 'Juniper', '2024-03-10 06:45:00', NULL, 'OSPF');

INSERT INTO net.interfaces (InterfaceID, NodeID, Name, Speed) VALUES
    (101, 1, 'eth0',     1000000000),
    (102, 1, 'eth1',     1000000000),
    (103, 2, 'eth0',     10000000000),
    (104, 3, 'Gi0/1',    1000000000),
    (105, 3, 'Gi0/2',    1000000000),
    (106, 4, 'Gi0/0/0',  10000000000),
    (107, 4, 'Gi0/0/1',  NULL),
    (108, 5, 'ge-0/0/0', 10000000000);
